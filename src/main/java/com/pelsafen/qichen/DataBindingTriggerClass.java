package com.pelsafen.qichen;

/**
 * This is used to trigger generated BR class to compile.
 */
public class DataBindingTriggerClass {
}
