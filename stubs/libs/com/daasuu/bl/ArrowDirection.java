// Stand-in for com.daasuu.bl.ArrowDirection (the daasuu BubbleLayout library), which no registry
// serves. The side of the bubble its arrow points from; the project uses TOP only.
package com.daasuu.bl;

public enum ArrowDirection {
    TOP
}
