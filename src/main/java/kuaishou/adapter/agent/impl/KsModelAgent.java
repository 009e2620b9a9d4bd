package kuaishou.adapter.agent.impl;

/** The Kuaishou plugin's template-feed agent: a feed ad goes to its request as soon as it loads, so it keeps none. */
public class KsModelAgent {
}
