/*
 * Declares an empty public class in the entity package, with no members.
 */
package com.quaderix.zjyxC.entity;

public class ClockInConditionEntity {
}
