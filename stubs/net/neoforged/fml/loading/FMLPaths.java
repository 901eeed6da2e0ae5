// Stand-in, not NeoForge's code.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir = Path.of("");

    public static void loadAbsolutePaths(Path rootPath) { gameDir = rootPath; }
    public Path get() { return gameDir.resolve("config").toAbsolutePath(); }
}
