package com.jalberia.onemoreagain.mvp.model;

/**
 * A row of the employ list of the second tab. Nothing reads a field of it yet.
 */
public class EmployModel {
}
