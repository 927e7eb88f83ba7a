package c6;

/** Stand-in for Play services' SuccessContinuation (obfuscated c6.h_2): continues a task with its result. */
public interface h_2 {
	i_2 f(Object result) throws Exception;
}
