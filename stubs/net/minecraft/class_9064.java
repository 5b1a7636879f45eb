// Stand-in for Minecraft's EntityAttachmentType (see README: stubs/).
package net.minecraft;

public enum class_9064 { field_47745 }  // NAME_TAG
