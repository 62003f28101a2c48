package base.mvp;

/**
 * View side of a model-view-presenter pair; the presenter is handed in by whoever builds both.
 */
public interface BaseView<P> {

    void setPresenter(P presenter);
}
