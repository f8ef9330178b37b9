// Stand-in for the host class ThreadTaskExecutor: runs one side's work on that side's own thread.
package net.minecraft.util.concurrent;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ThreadTaskExecutor {
	private static final List<ThreadTaskExecutor> ALL = new CopyOnWriteArrayList<>();
	private static final AtomicLong SUBMITTED = new AtomicLong();
	private static volatile Throwable failure;

	private final ExecutorService executor;

	/**
	 * Each side gets its own daemon thread here, while the game runs queued tasks on the thread
	 * that drives that side.
	 */
	protected ThreadTaskExecutor(String name, ThreadGroup group) {
		executor = Executors.newSingleThreadExecutor(task -> {
			Thread thread = new Thread(group, task, name);
			thread.setDaemon(true);
			return thread;
		});
		ALL.add(this);
	}

	public CompletableFuture<Void> func_213165_a(Runnable task) {
		SUBMITTED.incrementAndGet();
		return CompletableFuture.runAsync(() -> {
			try {
				task.run();
			} catch (RuntimeException | Error e) {
				failure = e;
				throw e;
			}
		}, executor);
	}

	/**
	 * Waits until no side has work left, and fails when a task failed.
	 */
	public static void waitIdle() {
		long submitted;
		do {
			submitted = SUBMITTED.get();
			for (ThreadTaskExecutor side : ALL) {
				CompletableFuture.runAsync(() -> {}, side.executor).join();
			}
		} while (submitted != SUBMITTED.get());
		Throwable failed = failure;
		failure = null;
		if (failed != null) {
			throw new IllegalStateException("a task failed", failed);
		}
	}
}
