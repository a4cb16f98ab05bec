/*
 * Small working replacement for drag-select-recyclerview's adapter (the served 1.0.0 is built on
 * the old support RecyclerView and lacks it): keeps which positions are selected.
 */
package com.afollestad.dragselectrecyclerview;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.TreeSet;

public abstract class DragSelectRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final String KEY = "drag_select_selected_indices";
    private final TreeSet<Integer> selected = new TreeSet<>();
    private SelectionListener selectionListener;

    public interface SelectionListener {
        void onDragSelectionChanged(int count);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setActivated(selected.contains(position));
    }

    /**
     * Any index can be selected here, with no cap on the count, while the library's adapter lets a
     * subclass refuse an index through isIndexSelectable and limits the count through
     * setMaxSelectionCount.
     */
    public void setSelected(int index, boolean select) {
        boolean changed = select ? selected.add(index) : selected.remove(index);
        if (changed) {
            notifyItemChanged(index);
            fireSelectionChanged();
        }
    }

    public boolean toggleSelected(int index) {
        setSelected(index, !selected.contains(index));
        return selected.contains(index);
    }

    /** Selects every position from one index to another (both included) and clears the rest of the drag. */
    void selectRange(int from, int to, int min, int max) {
        for (int i = min; i <= max; i++) {
            boolean inRange = i >= Math.min(from, to) && i <= Math.max(from, to);
            if (inRange != selected.contains(i)) {
                setSelected(i, inRange);
            }
        }
    }

    public void clearSelected() {
        selected.clear();
        notifyDataSetChanged();
        fireSelectionChanged();
    }

    public boolean isIndexSelected(int index) {
        return selected.contains(index);
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public Integer[] getSelectedIndices() {
        return selected.toArray(new Integer[0]);
    }

    public void saveInstanceState(Bundle out) {
        if (out != null) {
            out.putIntegerArrayList(KEY, new ArrayList<>(selected));
        }
    }

    public void restoreInstanceState(Bundle in) {
        if (in == null) {
            return;
        }
        ArrayList<Integer> saved = in.getIntegerArrayList(KEY);
        if (saved != null) {
            selected.clear();
            selected.addAll(saved);
            notifyDataSetChanged();
        }
    }

    private void fireSelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onDragSelectionChanged(selected.size());
        }
    }
}
