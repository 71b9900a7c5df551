/*
 * Lets a RecyclerView report row taps without adapter code. The constructor registers a
 * child-attach listener that puts one shared click listener on every row view as it attaches. That
 * listener maps the tapped view back to its adapter position and calls the registered
 * OnItemClickListener. Call addTo, then setOnItemClickListener; calls chain because the setter
 * returns this.
 */
package com.example.socialsecurity.ItemClickSupport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hears a tap on a RecyclerView row and reports it with the row's adapter position.
 */
public class ItemClickSupport {
    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A row being removed or not yet laid out gives NO_POSITION, and such taps are
            // dropped, as are taps made before a listener is set.
            int position = mRecyclerView.getChildAdapterPosition(v);
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        return new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
