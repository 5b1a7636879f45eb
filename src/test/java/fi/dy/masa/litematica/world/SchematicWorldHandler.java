// A test's stand-in for the schematic mod's world handler that LitematicaBridge looks up: the
// schematic world a test loaded, or null.
package fi.dy.masa.litematica.world;

public final class SchematicWorldHandler {
    public static Object world;

    public static Object getSchematicWorld() { return world; }

    private SchematicWorldHandler() {}
}
