/*
 * A Retrofit callback for a cancel request. Both outcomes turn the host's loader off first. After
 * that, the body's status chooses between removing the row, a failure message and a null-body
 * notice, each shown on host.recycler.
 */
package app.listeners;

import app.listeners2.MultiViewAdapter;
import app.newlife.helpers.AppUtils;

import og.newlife.modals.response;
import og.newlife.wreq;

import requests.RequestSigner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of wreq's "cancel withdrawal request" call (ListRowClickListener mode 6, mode 1 here):
 * the loader goes off; on success the row at position leaves the list.
 */
public final class WrequestCancelCallback implements Callback<response> {
    public final int position;
    public final int mode;
    public final MultiViewAdapter adapter;

    public WrequestCancelCallback(int position, int mode, MultiViewAdapter adapter) {
        this.position = position;
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Call<response> call, Response<response> httpResponse) {
        wreq host = (wreq) adapter.host;
        host.loader.setLoading(false);
        response body = httpResponse.body();
        if (body != null && "success".equals(body.getStatus())) {
            // Removal uses the index captured when the call was made, so the row at that index
            // must still be the cancelled one. The whole list is refreshed afterwards rather than
            // a single item.
            adapter.items.remove(position);
            adapter.notifyDataSetChanged();
            AppUtils.showInfoSnackbar(host.recycler, body.getResponse());
        } else if (body != null) {
            RequestSigner.showFailure(body, host.recycler);
        } else {
            AppUtils.showInfoSnackbar(host.recycler, "Null response handled");
        }
    }

    @Override
    public void onFailure(Call<response> call, Throwable t) {
        wreq host = (wreq) adapter.host;
        host.loader.setLoading(false);
        // Transport failures show the throwable's message behind the err: prefix.
        RequestSigner.showError("err: ", t.getMessage(), host.recycler);
    }
}
