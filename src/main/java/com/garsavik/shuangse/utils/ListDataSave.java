package com.garsavik.shuangse.utils;

/**
 * Placeholder for list storage; the app only declares a field of this type.
 */
public class ListDataSave {
}
