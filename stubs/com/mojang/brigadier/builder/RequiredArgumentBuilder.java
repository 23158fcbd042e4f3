// Stand-in for Brigadier's RequiredArgumentBuilder: a named argument read with its ArgumentType.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Deque;
import java.util.Map;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;

    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    @Override
    protected RequiredArgumentBuilder<S, T> getThis() {
        return this;
    }

    @Override
    protected boolean match(Deque<String> words, Map<String, Object> arguments) throws CommandSyntaxException {
        String at = words.peek();
        try {
            arguments.put(name, type.parse(words));
        } catch (RuntimeException e) {
            // A bad word throws at once; Brigadier would still try sibling nodes.
            throw new CommandSyntaxException("Invalid or missing argument <" + name + "> at '" + at + "'");
        }
        return true;
    }
}
