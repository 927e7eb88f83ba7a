package ic;

/** What a screen hands its view presenter to show (the live trip's commands). */
public interface Event {
}
