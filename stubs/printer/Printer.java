package printer;

/**
 * Stand-in for the receipt printer device that PrintAna connects and PrintTextActivity prints
 * through. Nothing is printed: what the printer is sent (the text and the feed, cut and drawer
 * commands, in order) is written to System.out.
 */
public class Printer {

	private boolean connected;

	public void connect() {
		connected = true;
		System.out.println("[connect]");
	}

	public boolean isConnected() {
		return connected;
	}

	public void printText(String text, int alignment, int attribute, int size, boolean getResponse) {
		System.out.println(text);
	}

	public void printDotMatrixText(String text, int alignment, int attribute, int size, boolean getResponse) {
		System.out.println(text);
	}

	public void formFeed(boolean getResponse) {
		System.out.println("[formFeed]");
	}

	public void lineFeed(int lines, boolean getResponse) {
		System.out.println("[lineFeed " + lines + "]");
	}

	public void cutPaper(boolean getResponse) {
		System.out.println("[cutPaper]");
	}

	public void kickOutDrawer(int connectorPin) {
		System.out.println("[kickOutDrawer " + connectorPin + "]");
	}
}
