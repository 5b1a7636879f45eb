// Stand-in for Minecraft's ServerInfo (see README: stubs/): the server the client joined.
package net.minecraft;

public class class_642 {
    public String field_3761;  // address

    public class_642() {}
    public class_642(String address) { field_3761 = address; }
}
