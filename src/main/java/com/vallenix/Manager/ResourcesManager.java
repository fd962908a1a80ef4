package com.vallenix.Manager;

/**
 * Held in S for shared resources; the game loads its sprites through Manager_리소스로드 instead.
 */
public class ResourcesManager {
}
