/*
 * Two int tables indexed by enum ordinal turn ItemUtils.HistoryJumpKind and ItemUtils.JumpKind
 * constants into case numbers 1 to 3, filled once in the static block.
 */
package com.velreren.video.ui.album4.utils;

// Ordinal lookup tables for switches over ItemUtils' jump kinds.
class JumpKindSwitchMap
{
    static final int[] $SwitchMap$com$qiyi$video$ui$album4$utils$ItemUtils$HistoryJumpKind;
    static final int[] $SwitchMap$com$qiyi$video$ui$album4$utils$ItemUtils$JumpKind;

    static
    {
        // Sized from values().length so every ordinal is a valid index. Constants given no number
        // keep 0, which matches no case.
        $SwitchMap$com$qiyi$video$ui$album4$utils$ItemUtils$HistoryJumpKind = new int[ItemUtils.HistoryJumpKind.values().length];
        try
        {
            // NoSuchFieldError is caught so that a constant missing from the enum at runtime
            // leaves its slot at 0 instead of failing class setup.
            $SwitchMap$com$qiyi$video$ui$album4$utils$ItemUtils$HistoryJumpKind[ItemUtils.HistoryJumpKind.HISTORY_PLAY.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex)
        {}
        try
        {
            $SwitchMap$com$qiyi$video$ui$album4$utils$ItemUtils$HistoryJumpKind[ItemUtils.HistoryJumpKind.HISTORY_DETAILS.ordinal()] = 2;
        }
        catch (NoSuchFieldError ex)
        {}
        $SwitchMap$com$qiyi$video$ui$album4$utils$ItemUtils$JumpKind = new int[ItemUtils.JumpKind.values().length];
        try
        {
            // For example, PLAY maps to 1, DETAILS to 2 and PLAY_LIST to 3.
            $SwitchMap$com$qiyi$video$ui$album4$utils$ItemUtils$JumpKind[ItemUtils.JumpKind.PLAY.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex)
        {}
        try
        {
            $SwitchMap$com$qiyi$video$ui$album4$utils$ItemUtils$JumpKind[ItemUtils.JumpKind.DETAILS.ordinal()] = 2;
        }
        catch (NoSuchFieldError ex)
        {}
        try
        {
            $SwitchMap$com$qiyi$video$ui$album4$utils$ItemUtils$JumpKind[ItemUtils.JumpKind.PLAY_LIST.ordinal()] = 3;
        }
        catch (NoSuchFieldError ex)
        {}
    }
}
