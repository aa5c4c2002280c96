package com.example.achc.achcywapptest.entity;

/**
 * Empty class with no fields or methods; instances carry no state.
 */
public class BDCarEntity {
}
