package com.tb.framelibrary.listenerInterface;

/**
 * RecyclerView 条目点击监听
 */
public interface RecyclerClickListener {

    <T> void recyclerOnItemClick(T t, int position);

    <T> void recyclerOnLongItemClick(T t, int position);
}
