// Replacement for Brigadier: registers command trees, parses and runs input, and completes it
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
        // Returns the node the root holds, which is the earlier node when this literal was already
        // registered; Brigadier returns the freshly built node instead.
        return (LiteralCommandNode<S>) root.getChild(command.getLiteral());
    }

    // Usable children of a node, literals first, then arguments.
    private List<CommandNode<S>> candidates(CommandNode<S> node, S source) {
        List<CommandNode<S>> literals = new ArrayList<>(), arguments = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren())
            if (child.canUse(source)) (child instanceof LiteralCommandNode ? literals : arguments).add(child);
        literals.addAll(arguments);
        return literals;
    }

    // Moves the reader past the first child that parses at the cursor and returns that child.
    private CommandNode<S> step(StringReader reader, CommandNode<S> node, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        List<CommandNode<S>> children = candidates(node, source);
        CommandSyntaxException error = null;
        // The first child that parses is kept, with no backtracking if a later word then fails;
        // Brigadier parses every matching branch and picks the best result.
        for (CommandNode<S> child : children) {
            reader.setCursor(start);
            try {
                if (child.parse(reader, arguments)) return child;
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        reader.setCursor(start);
        if (error != null) throw error;
        String what = node == root || !children.isEmpty() ? "Unknown or incomplete command: " : "Incorrect argument for command: ";
        throw new CommandSyntaxException(what + reader.getString());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            node = step(reader, node, source, arguments);
            if (reader.canRead()) reader.skip(); // the single separating space
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().execute(new CommandContext<>(source, input, arguments));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        while (true) { // walk down while a child consumes a whole word followed by a space
            int start = reader.getCursor();
            Map<String, Object> trial = new LinkedHashMap<>(arguments);
            try {
                CommandNode<S> next = step(reader, node, source, trial);
                if (reader.canRead()) {
                    reader.skip();
                    node = next;
                    arguments = trial;
                    continue;
                }
            } catch (CommandSyntaxException ignored) {
            }
            reader.setCursor(start);
            break;
        }
        CommandContext<S> context = new CommandContext<>(source, input, arguments);
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : candidates(node, source))
            futures.add(child.listSuggestions(context, new SuggestionsBuilder(input, reader.getCursor())));
        return CompletableFuture.allOf(futures.toArray(CompletableFuture<?>[]::new)).thenApply(v -> {
            Set<String> texts = new LinkedHashSet<>();
            for (CompletableFuture<Suggestions> f : futures) texts.addAll(f.join().getList());
            return new Suggestions(new ArrayList<>(texts));
        });
    }
}
