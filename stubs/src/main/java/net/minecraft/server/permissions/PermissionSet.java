// Stand-in for Minecraft: the permissions of a command source
package net.minecraft.server.permissions;

public interface PermissionSet {
}
