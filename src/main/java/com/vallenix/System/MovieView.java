package com.vallenix.System;

/**
 * Held in S for a movie view; the game plays no movies.
 */
public class MovieView {
}
