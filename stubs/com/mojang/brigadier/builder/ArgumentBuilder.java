// Stand-in for Brigadier's ArgumentBuilder: a node of the command tree, which walks the input below it.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    protected abstract T getThis();

    // Takes this node's words off the input, false when the next word is not this node's.
    protected abstract boolean match(Deque<String> words, Map<String, Object> arguments) throws CommandSyntaxException;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public int execute(Deque<String> words, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        if (words.isEmpty()) {
            if (command == null) {
                throw new CommandSyntaxException("Unknown or incomplete command");
            }
            return command.run(new CommandContext<>(source, arguments));
        }
        // Takes the first child that matches, with no backtracking; Brigadier parses every fitting
        // child and keeps the best.
        for (ArgumentBuilder<S, ?> child : children) {
            if (child.requirement.test(source) && child.match(words, arguments)) {
                return child.execute(words, source, arguments);
            }
        }
        throw new CommandSyntaxException("Unknown or incorrect argument at '" + words.peek() + "'");
    }
}
