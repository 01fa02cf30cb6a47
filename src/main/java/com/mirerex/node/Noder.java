package com.mirerex.node;

/**
 * Noder
 * the node a form carries
 */
public interface Noder {

}
