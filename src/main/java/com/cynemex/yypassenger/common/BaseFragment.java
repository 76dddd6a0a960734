/*
 * Gives the home fragments the toast and progress helpers behind the BaseView calls a presenter
 * makes. Every loading, clearing and progress call ends in showProgress or hideProgress, which
 * share one dialog built on first use. Toasts and the dialog are skipped when the fragment has no
 * context or activity.
 */
package com.cynemex.yypassenger.common;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.order.OrderRepository;

/**
 * The home fragments' base: the root view, toasts and a progress dialog.
 */
public abstract class BaseFragment extends Fragment implements BaseView<Object> {
    protected View rootView;
    /**
     * FragmentMembersInjector sets this from outside; nothing in this class reads it.
     */
    protected OrderRepository orderRepository;
    /**
     * Created on the first showProgress(true) and reused after that; it is made non-cancelable so
     * the back key cannot dismiss it.
     */
    private ProgressDialog progressDialog;

    public void showToast(int resId) {
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(int resId) {
        showToast(resId);
    }

    public void showMessage(int resId) {
        showToast(resId);
    }

    @Override
    public void showLoading(boolean show) {
        showProgress(show);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void clear() {
        hideProgress();
    }

    @Override
    public void showProgress(boolean show) {
        if (!show) {
            hideProgress();
            return;
        }
        // A detached fragment has no activity to host the dialog, so the request is dropped.
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Checking isShowing lets hideProgress run when nothing is shown, for example from clear()
        // before any load.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
