// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (androidx is not served here):
// only a marker; the stand-in RecyclerView always lays its rows out vertically.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
