// Hand-on for jp.wasabeef.recyclerview.animators.adapters.AlphaInAnimationAdapter, the package of
// the old support-library releases of recyclerview-animators. The served androidx release 4.0.2
// has the class in jp.wasabeef.recyclerview.adapters; this subclass passes straight to it.
package jp.wasabeef.recyclerview.animators.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class AlphaInAnimationAdapter extends jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter {

    public AlphaInAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }
}
