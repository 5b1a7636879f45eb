package dev.dex.client.module;

public enum Category { Utility, Automation, World, Render, SMP, Alerts }
