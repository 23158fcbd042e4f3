// Stand-in for Brigadier's CommandDispatcher: holds the registered tree and executes typed input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Splits on whitespace; Brigadier's reader lets quoted strings hold spaces.
        return root.execute(new ArrayDeque<>(List.of(input.trim().split("\\s+"))), source, new HashMap<>());
    }
}
