/*
 * Draws a bar chart of per-topic results from three parallel arrays passed in the intent: topic
 * names, scores and totals. drawGraph builds one column per entry from index 1 onward. Each column
 * is a RelativeLayout holding the topic label at the bottom, a magenta bar above it sized by the
 * percentage, and the percentage text above the bar. The columns are appended to the parent
 * layout.
 */
package com.brirozo.cppsimplified;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DrawGraph extends Activity {
    private String[] topics;
    private int[] scores;
    private int[] totals;

    private void drawGraph() {
        final int MAX_RELATIVE_HEIGHT = 120;
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        int screenWidth = screenSize.x;
        int screenHeight = screenSize.y;
        int graphMargin = getResources().getDimensionPixelSize(R.dimen.graph_margin);
        float horizontalMargin = graphMargin * 2;
        float onTheAxis = 10;
        // The width left after both margins and the axis offset is split among the columns from
        // index 1 on. For example, a 1080 px screen with a 20 px margin and five entries gives
        // (1080-10-40)/4 = 257 px each.
        int eachGraphWidth = (int) ((screenWidth-onTheAxis-horizontalMargin)/(scores.length-1));
        // bars share 70% of the screen height
        float pixelsPerPercent = (float)(screenHeight*0.7/MAX_RELATIVE_HEIGHT);
        LinearLayout mainLayout =  (LinearLayout) findViewById(R.id.parentlayout);
        TextView topicView;
        View axis;
        TextView scoreView;

        int length = topics.length;
        for(int i=1;i<length;i++) {
            RelativeLayout rl = new RelativeLayout(this);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rl.setLayoutParams(lp2);
            topicView = new TextView(this);
            topicView.setLines(2);
            topicView.setText(topics[i]);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(eachGraphWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            topicView.setLayoutParams(lp);
            // Ids are needed for the ABOVE rules: the topic id 1000*(i+1) anchors the bar, and the
            // bar id 888*(i+1) anchors the percentage text.
            topicView.setId(1000*(i+1));
            axis = new View(this);
            axis.setBackgroundColor(Color.BLUE);
            lp2 = new LinearLayout.LayoutParams(5, 20*scores[i]+10);
            axis.setLayoutParams(lp2);
            scoreView = new TextView(this);
            lp = new RelativeLayout.LayoutParams(25, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ABOVE, topicView.getId());
            scoreView.setLayoutParams(lp);
            int scoreViewId = 888 + 888*i;
            scoreView.setId(scoreViewId);
            // The integer percentage is truncated toward zero; for example, 7 of 9 gives 77.
            int ratio = (int)((float)scores[i]/totals[i]*100);
            // Bar height scales with the percentage. On a 1920 px tall screen each percent is
            // 1920*0.7/120 = 11.2 px, so 77% draws 862 px.
            scoreView.setHeight((int) (ratio*pixelsPerPercent));
            scoreView.setWidth(20);
            scoreView.setGravity(Gravity.BOTTOM);
            scoreView.setBackgroundColor(Color.MAGENTA);

            TextView percentageText = new TextView(this);
            lp = new RelativeLayout.LayoutParams(eachGraphWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ABOVE, scoreViewId);
            percentageText.setLayoutParams(lp);
            percentageText.setText(String.valueOf(ratio)+"%");
            percentageText.setGravity(Gravity.BOTTOM);
            rl.addView(percentageText);
            rl.addView(scoreView);
            rl.addView(topicView);
            mainLayout.addView(rl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bargraph);
        Intent intent = getIntent();
        topics = intent.getStringArrayExtra("topic array");
        scores = intent.getIntArrayExtra("score array");
        totals = intent.getIntArrayExtra("totals in topic array");
        drawGraph();
    }
}
