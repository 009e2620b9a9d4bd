package kuaishou.adapter.agent.impl;

/** The Kuaishou plugin's draw-ad agent: a draw ad goes to its request as soon as it loads, so it keeps none. */
public class KsDrawAgent {
}
