package cn.zenmerio.mvplibrary.mvp;

/**
 * What the network helpers need from a screen: a way to show and hide its loading state.
 */
public interface IView {

    void showLoading();

    void hideLoading();
}
