// Stand-in.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
	public void register(LiteralArgumentBuilder<S> command) { root.then(command); }
	public int execute(String input, S source) {
		LiteralArgumentBuilder<S> node = root;
		for (String word : input.split(" ")) {
			node = node.children.get(word);
			// Unknown words return 0 here; Brigadier would throw CommandSyntaxException.
			if (node == null) return 0;
		}
		return node.command == null ? 0 : node.command.run(new CommandContext<>(source));
	}
}
