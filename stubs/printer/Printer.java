package printer;

/**
 * Stand-in for the receipt printer device that PrintAna connects and PrintTextActivity prints
 * through. Nothing is printed: what the printer is sent (the text and the feed, cut and drawer
 * commands, in order) is written to System.out. Like a device that is not connected, it puts
 * out nothing until connect() is called.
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

	private void yaz(String s) {
		if (connected) {
			System.out.println(s);
		}
	}

	public void printText(String text, int alignment, int attribute, int size, boolean getResponse) {
		yaz(text);
	}

	public void printDotMatrixText(String text, int alignment, int attribute, int size, boolean getResponse) {
		yaz(text);
	}

	public void formFeed(boolean getResponse) {
		yaz("[formFeed]");
	}

	public void lineFeed(int lines, boolean getResponse) {
		yaz("[lineFeed " + lines + "]");
	}

	public void cutPaper(boolean getResponse) {
		yaz("[cutPaper]");
	}

	public void kickOutDrawer(int connectorPin) {
		yaz("[kickOutDrawer " + connectorPin + "]");
	}
}
