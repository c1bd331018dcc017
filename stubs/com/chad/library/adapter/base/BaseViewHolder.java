// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves: the view holder
// that BaseQuickAdapter creates for each row.
package com.chad.library.adapter.base;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * This holder has only the constructor; the library's holder also has setText, getView and
     * similar helpers.
     */
    public BaseViewHolder(View view) {
        super(view);
    }
}
