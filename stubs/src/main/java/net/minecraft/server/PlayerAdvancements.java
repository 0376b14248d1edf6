// Stand-in.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;

public class PlayerAdvancements {
	private Set<String> granted = new HashSet<>();
	/**
	 * Only the grant is recorded; there are no rewards or announcements.
	 */
	public boolean award(AdvancementHolder advancement, String criterion) {
		return advancement.criteria().contains(criterion) && granted.add(advancement.id() + "#" + criterion);
	}
	public boolean isDone(AdvancementHolder advancement) {
		return advancement.criteria().stream().allMatch(criterion -> granted.contains(advancement.id() + "#" + criterion));
	}
}
