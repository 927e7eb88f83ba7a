/*
 * One callback: a step calls continueFlow to hand control back to its flow.
 */
package navigation;

/**
 * The flow a step screen runs in; the step hands control back when it is done.
 */
public interface FlowHost {
	void continueFlow();
}
