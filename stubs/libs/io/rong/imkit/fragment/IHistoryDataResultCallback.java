// Stand-in for RongCloud IM: small working replacement, written from this app's calls; it connects to nothing.
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}
