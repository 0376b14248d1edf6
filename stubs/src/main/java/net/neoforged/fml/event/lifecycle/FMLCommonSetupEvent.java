// Stand-in.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import net.neoforged.bus.api.*;

public class FMLCommonSetupEvent extends Event {
	private List<Runnable> work = new ArrayList<>();
	/**
	 * Returns nothing and runs the task only when runQueuedWork is called, unlike the library's
	 * CompletableFuture.
	 */
	public void enqueueWork(Runnable task) { work.add(task); }
	public void runQueuedWork() { work.forEach(Runnable::run); }
}
