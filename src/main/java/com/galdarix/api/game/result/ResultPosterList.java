/*
 * Server answer carrying game posters, in a list that starts empty.
 */
package com.galdarix.api.game.result;

import java.util.ArrayList;
import java.util.List;

public class ResultPosterList extends HaierResult {
    public List<Placard> placardlist = new ArrayList<Placard>();
}
