/*
 * Starts each task on a new named worker thread and returns the worker once TaskRunnable has
 * waited for it to start. The worker sets started and calls notifyAll under its own lock before
 * running the task, which wakes a waiter on the worker's monitor.
 */
package net;

import app.dispatch.TaskRunnable;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/**
 * Runs connection tasks on worker threads of their own; start() returns once the worker runs
 * (TaskRunnable kind 21 waits for it).
 */
public class ConnectionPool {
	public static final Logger logger = LoggerFactory.DEFAULT.getLogger(ConnectionPool.class, null);

	public Worker start(Runnable task) {
		Worker worker = new Worker(task);
		worker.start();
		new TaskRunnable(worker).run();
		return worker;
	}

	/** A thread that tells waiters once it has started. */
	public static class Worker extends Thread {
		public static int workerCount;
		public final Runnable task;
		public boolean started;

		public Worker(Runnable task) {
			// The static counter names the threads connection-worker-1, connection-worker-2 and so
			// on.
			super("connection-worker-" + (++workerCount));
			this.task = task;
		}

		@Override
		public void run() {
			synchronized (this) {
				started = true;
				notifyAll();
			}
			task.run();
		}
	}
}
