// Replacement for Brigadier: fluent builder of a command node with children, requirement and command
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement; // null until requires() is called

    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> argument) {
        // Keeps the builder, not a node: Brigadier builds the child at once in then(), so later
        // changes to that builder show up here but not there.
        children.add(argument);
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

    public Command<S> getCommand() { return command; }
    public Predicate<S> getRequirement() { return requirement != null ? requirement : s -> true; }
    protected Predicate<S> getRequirementOrNull() { return requirement; }

    // Freshly built child nodes, with same-named children merged.
    public Collection<CommandNode<S>> getArguments() {
        CommandNode<S> holder = new RootCommandNode<>();
        for (ArgumentBuilder<S, ?> child : children) holder.addChild(child.build());
        return holder.getChildren();
    }

    protected <N extends CommandNode<S>> N withChildren(N node) {
        for (CommandNode<S> child : getArguments()) node.addChild(child);
        return node;
    }

    public abstract CommandNode<S> build();
}
