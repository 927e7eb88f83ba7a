package screen;

/** The views' owner under the name the top-up screen's builder reads (implemented by ui.ViewModelOwner). */
public interface ViewContext extends host.PresenterHost {
}
