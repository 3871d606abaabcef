/*
 * Empty abstract base type for TL1 rows, declaring no members.
 */
package com.cyvovex.adapter.api.agent.command.tl1;

public abstract class TL1Row
{
}
