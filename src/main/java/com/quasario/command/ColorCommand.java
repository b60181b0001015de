/*
 * Implements a command that emits the text argument count times through the game's f_91074_ field.
 * Each copy gets a random color, plus click and hover events that are built from the resulting
 * style. It returns 1, the value Brigadier commands conventionally use for one success.
 */
package com.quasario.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.quasario.builder.StyleBuilder;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.util.RandomSource;

public class ColorCommand implements Command<CommandSourceStack> {

	@Override
	public int run(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		Minecraft game = Minecraft.m_91087_();
		RandomSource random = game.f_91074_.m_217043_();

		// The count argument is read again on every pass, and a count of zero or less emits
		// nothing.
		for (int i = 0; i < context.getArgument("count", Integer.class); i++) {
			// Three separate m_188503_(256) draws supply the red, green and blue values. The click
			// event copies the string from the style's m_131135_().m_131274_(), and the hover
			// event shows that string in the same style.
			game.f_91074_.m_213846_(Component.m_237113_(context.getArgument("text", String.class))
					.m_130948_(StyleBuilder.get()
							.color(random.m_188503_(256), random.m_188503_(256), random.m_188503_(256))
							.clickEvent((Function<Style, ClickEvent>) s -> new ClickEvent(
									ClickEvent.Action.COPY_TO_CLIPBOARD,
									s.m_131135_().m_131274_()))
							.hoverEvent((Function<Style, HoverEvent>) s -> new HoverEvent(HoverEvent.Action.f_130831_,
									Component.m_237113_(s.m_131135_().m_131274_()).m_130948_(s)))
							.build()));
		}

		return 1;
	}

}
