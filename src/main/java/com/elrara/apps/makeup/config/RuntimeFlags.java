/*
 * Global mutable switches; serverIndex selects an entry in ServerHosts' host list.
 */
package com.elrara.apps.makeup.config;

public class RuntimeFlags {

    public static int serverIndex = 0;
    public static boolean debugMode = false;
    
}
