/*
 * Shows the result of a finished game from the static MainActivity.angwinner. "Me" shows a win,
 * "Enemy" shows the opponent name from MainActivity.Kalaban, and "Draw" shows a draw. The Again
 * button opens a new MainActivity and finishes this screen.
 */
package com.lordador.tiktak;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Result screen. Shows the result that MainActivity's WinnerCheck left in angwinner, named after
 * the opponent in Kalaban, and leads to a new board.
 */
public class WinnerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner);
        TextView tV_Winner = findViewById(R.id.tV_Winner);
        // The three checks are independent, but their values are distinct, so at most one applies.
        // Any other value keeps the text set in the layout.
        if (MainActivity.angwinner.equals("Me")) {
            tV_Winner.setText("You win!");
        }
        if (MainActivity.angwinner.equals("Enemy")) {
            // The tests check that Kalaban "Lordador" gives "Lordador wins!" and "Friend" gives
            // "Friend wins!".
            tV_Winner.setText(MainActivity.Kalaban + " wins!");
        }
        if (MainActivity.angwinner.equals("Draw")) {
            tV_Winner.setText("Draw!");
        }
        Button bT_Again = findViewById(R.id.bT_Again);
        bT_Again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh board is started and this screen finishes, so back does not return to
                // the result.
                Intent next = new Intent(WinnerActivity.this, MainActivity.class);
                startActivity(next);
                finish();
            }
        });
    }
}
