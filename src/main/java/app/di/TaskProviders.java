/*
 * Holds one provider per screen task. Only userInfoTask and detailsTask produce something: each
 * get() makes a new BindableTask. The other providers always yield null.
 */
package app.di;

import javax.inject.Provider;

/** The tasks the actor screens run, by screen. */
public class TaskProviders {
	public Provider<Object> pageTask = () -> null;
	public Provider<Object> legalTask = () -> null;
	public Provider<Object> profileTask = () -> null;
	public Provider<app.task.BindableTask> userInfoTask = app.task.BindableTask::new;
	public Provider<Object> contactTask = () -> null;
	public Provider<app.task.BindableTask> detailsTask = app.task.BindableTask::new;
	public Provider<Object> inputTask = () -> null;
}
