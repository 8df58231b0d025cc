/*
 * Hosts three board views, one per game mode, and routes the Clear, Undo, Hint and two
 * piece-selection buttons to whichever board GAME_MODE picks (1 rook, 2 bishop, 3 knight). The
 * options menu switches modes through changeMode, which relabels the second piece button, clears
 * the board for the new mode and leaves only that board visible. It can also show an instructions
 * dialog. Static references to the activity and to the piece buttons let the static
 * enableSecondPiece and disableSecondPiece reach the second piece button, so onCreate must run
 * before either is called.
 */
package ara.adrija.jqueenrbk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Board for mode 1; bishopBoard and knightBoard below serve modes 2 and 3, and at most one of
	 * them is made visible at a time by changeMode.
	 */
	private GameBoard rookBoard; 
	private GameBoardN1 bishopBoard;
	private GameBoardN2 knightBoard;
	/**
	 * Selects the active board. Only changeMode assigns it, always with 1, 2 or 3. Any other value
	 * would make every button dispatch below do nothing.
	 */
	int GAME_MODE=1;
	/**
	 * Set in onCreate and used as the context for toasts and the instructions dialog in the menu
	 * handler.
	 */
	static MainActivity thisPtr;
	
	Button btnClear;
	Button btnStart;
	Button btnUndo;
	/**
	 * These are static so that enableSecondPiece and disableSecondPiece can reach the second piece
	 * button without an activity reference. Each onCreate overwrites them.
	 */
	static Button Queen, Knight;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisPtr = this;
        setContentView(R.layout.activity_main);
        rookBoard = findViewById(R.id.the_canvas);
        bishopBoard = findViewById(R.id.the_canvasN1);
        knightBoard = findViewById(R.id.the_canvasN2);
        
        btnClear = findViewById(R.id.the_button);
        btnStart = findViewById(R.id.Start);
        btnUndo = findViewById(R.id.Undo);
        Queen =findViewById(R.id.Queen);
        
        Knight =findViewById(R.id.Knight);
        // The label on the second piece button must match GAME_MODE. changeMode repeats this
        // mapping whenever the mode changes.
        if(getGameMode()==1){
        	Knight.setText("Rook");
        }
        else if(getGameMode()==2){
        	Knight.setText("Bishop");
        }
        
        else if(getGameMode()==3){
        	Knight.setText("Knight");
        }
        // Each listener reads getGameMode at click time, not when it is registered. A later
        // changeMode therefore redirects all five buttons without registering them again.
        btnClear.setOnClickListener(
        	new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(getGameMode()==1)rookBoard.clearCanvas();
					else if(getGameMode()==2)bishopBoard.clearCanvas();
					else if(getGameMode()==3)knightBoard.clearCanvas();
					
				}
			});
        btnUndo.setOnClickListener(
                	new View.OnClickListener() {
        				
        				@Override
        				public void onClick(View v) {
        					if(getGameMode()==1)rookBoard.undo();
        					else if(getGameMode()==2)bishopBoard.undo();
        					else if(getGameMode()==3)knightBoard.undo();
        				}
        			});
        btnStart.setOnClickListener(
                	new View.OnClickListener() {
        				
        				@Override
        				public void onClick(View v) {
        					if(getGameMode()==1)rookBoard.hint();
        					else if(getGameMode()==2)bishopBoard.hint();
        					else if(getGameMode()==3)knightBoard.hint();
                		   
        				}
        			});
        
        // setMode(true) selects the queen on the active board, while the second piece button below
        // passes false.
        Queen.setOnClickListener(
            	new View.OnClickListener() {
    				
    				@Override
    				public void onClick(View v) {
    					Toast.makeText(getApplicationContext(),
    							"Queen selected", Toast.LENGTH_SHORT).show();
    					if(getGameMode()==1)rookBoard.setMode(true);
    					else if(getGameMode()==2)bishopBoard.setMode(true);
    					else if(getGameMode()==3)knightBoard.setMode(true);
    					
    				}
    			});
        
        Knight.setOnClickListener(
            	new View.OnClickListener() {
    				
    				@Override
    				public void onClick(View v) {
    					// The toast reuses the current label, so in mode 2 it reads "Bishop
    					// selected".
    					Toast.makeText(getApplicationContext(),
    							Knight.getText()+" selected", Toast.LENGTH_SHORT).show();
    					if(getGameMode()==1)rookBoard.setMode(false);
    					else if(getGameMode()==2)bishopBoard.setMode(false);
    					else if(getGameMode()==3)knightBoard.setMode(false);
    					
    				}
    			});
    }
    
    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        
        
        // Returning true lets the inflated menu be shown.
        return true;
    }
    
	@Override
	public void onClick(View v) {
		
	}
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    
    @Override
    public void onResume() {
    	super.onResume();
    	
        
    }
    
    @Override
    public void onRestart() {
        super.onRestart();
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		Toast tt;
		View tv;
		// Becomes true once one of item1 to item4 is handled; other ids fall through to the
		// superclass result.
		boolean st=false;
		switch (item.getItemId()) {
		case R.id.item1:
			// Choosing the mode already active only shows a toast and skips changeMode, so the
			// board keeps its pieces.
			if(getGameMode()==1){
				tt = Toast.makeText(
						thisPtr.getApplicationContext(),
						"Board is already set to Queen and Rook mode", Toast.LENGTH_SHORT);
				// Each toast in this method is shown at the top centre with its view background
				// set from R.layout.other; the same three steps repeat in every branch.
				tv= tt.getView();
				tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
				tv.setBackgroundResource(R.layout.other);
				tt.show();
				st = true;
			} else {
				tt = Toast.makeText(
						thisPtr.getApplicationContext(),
						"Board set to Queen and Rook mode", Toast.LENGTH_SHORT);
				tv= tt.getView();
				tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
				tv.setBackgroundResource(R.layout.other);
				tt.show();
				// changeMode clears the newly shown board. Going from mode 1 to 2 and back to 1
				// therefore leaves the rook board empty, even though it was only hidden in
				// between.
				changeMode(1);
				st = true;
			}
			break;
		case R.id.item2:
			if(getGameMode()==2){
				tt = Toast.makeText(
						thisPtr.getApplicationContext(),
						"Board is already set to Queen and Bishop mode", Toast.LENGTH_SHORT);
				tv= tt.getView();
				tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
				tv.setBackgroundResource(R.layout.other);
				tt.show();
				st = true;
			} else {
				tt = Toast.makeText(
						thisPtr.getApplicationContext(),
						"Board set to Queen and Bishop mode", Toast.LENGTH_SHORT);
				tv= tt.getView();
				tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
				tv.setBackgroundResource(R.layout.other);
				tt.show();
				changeMode(2);
				st = true;
			}
			break;
		case R.id.item3:
			if(getGameMode()==3){
				tt = Toast.makeText(
						thisPtr.getApplicationContext(),
						"Board is already set to Queen and Knight mode", Toast.LENGTH_SHORT);
				tv= tt.getView();
				tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
				tv.setBackgroundResource(R.layout.other);
				tt.show();
				st = true;
			} else {
				tt = Toast.makeText(
						thisPtr.getApplicationContext(),
						"Board set to Queen and Knight mode", Toast.LENGTH_SHORT);
				tv= tt.getView();
				tt.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
				tv.setBackgroundResource(R.layout.other);
				tt.show();
				changeMode(3);
				st = true;
			}
			break;
		case R.id.item4:
			// The dialog message is the heading text followed by the instructions text.
			AlertDialog alertDialog = new AlertDialog.Builder(thisPtr).create();

            // Setting Dialog Title
            alertDialog.setTitle("Instructions");

            // Setting Dialog Message
            String str = "Chess Queen,Rook,Bishop and Knight Problem\nVersion 1.0\nAlex Example\nSample Street\nSample City,Country\nEmail author@example.com";
            String strInst ="\n\n\nThis game consists of following three chess problems based on Queens, Knights, Rooks and Bishops :\n\nQureen and Rook Mode :\n\nYour task is to place minimum number of Queens (preferably 4) and minimum number of Knights (preferably one) on a chessboard in such a way so that no one can attack other (non attacking mode) and all the 64 cells are either occupied or defended.\nQueen can't attack other Queen or Rook and Rook can't attack other Rook or Queen.\n\nQureen and Bishop Mode :\n\nYour task is to place minimum number of Queens (preferably 4) and minimum number of Bishops (preferably one) on a chessboard in such a way so that no one can attack other (non attacking mode) and all the 64 cells are either occupied or defended.\nQueen can't attack other Queen or Bishop and Bishop can't attack other Bishop or Queen.\n\nQureen and Knight Mode :\n\nYour task is to place minimum number of Queens (preferably 4) and minimum number of Knights (preferably one) on a chessboard in such a way so that no one can attack other (non attacking mode) and all the 64 cells are either occupied or defended.\nQueen can't attack other Queen or Knight and Knight can't attack other Knight or Queen.\n\nYou will win if you can achieve the configuration.\n\nQueens, Rooks, Bishops and Knights follow the standard chess rules.\n\nHint button will show all the possible moves remaining.\n\n***Green dots may not be shown for some cells which are mutually under attack.\n\nGreen dots denote that the cell is already covered by a piece.\nUndo button reverts back the last move.\n\nClear button clears the chessboard.\n\n*** Sometimes any message may not be given for the following board condition :\n\nThere is no place for Queen but Rook, Bishop or Knight may be placed on the board.";
            str=str+strInst;
            alertDialog.setMessage(str);

            // Setting Icon to Dialog
            alertDialog.setIcon(R.drawable.ic_launcher);
            

            // Setting OK Button
            alertDialog.setButton("OK", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The OK button only shows a thank-you toast, and the dialog is then
					// dismissed.
					Toast tt = Toast.makeText(thisPtr.getApplicationContext(), "Thank you very much",
							Toast.LENGTH_SHORT);
					View tv = tt.getView();
					tt.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,0);
					tv.setBackgroundResource(R.layout.other);
					tt.show();
				}
			});

            // Showing Alert Message
            alertDialog.show();
			st= true;
			break;

		default:
			// Ids not handled here, such as action_settings, get whatever the superclass returns.
			st = super.onOptionsItemSelected(item);
			break;
		}
		return st;
	}
    /**
     * Assigns GAME_MODE first, because the relabelling and the board switch below both read it.
     */
    private void changeMode(int mode){
    	 GAME_MODE=mode;
    		// The label mapping here is the same one onCreate applies, so the button text always
    		// names the second piece of the current mode.
    		if(GAME_MODE==1){
    			Knight.setText("Rook");
    		}
    		else if(GAME_MODE==2){
    			Knight.setText("Bishop");
    		}
        	else if(GAME_MODE==3){
        		Knight.setText("Knight");
        	}
        	// Exactly one board is made VISIBLE and the other two GONE. A GONE board is not drawn
        	// and takes no layout space. Its state is left alone, but it is cleared again when its
        	// mode is next chosen.
        	if(getGameMode()==1){
        		// clearCanvas resets the board and invalidate asks for a redraw, so the board
        		// appears empty as soon as it becomes visible.
        		rookBoard.clearCanvas();
        		rookBoard.invalidate();
        		rookBoard.setVisibility(View.VISIBLE);
        		bishopBoard.setVisibility(View.GONE);
        		knightBoard.setVisibility(View.GONE);
        		
        	} else if(getGameMode()==2){
        		bishopBoard.clearCanvas();
        		bishopBoard.invalidate();
        		bishopBoard.setVisibility(View.VISIBLE);
        		rookBoard.setVisibility(View.GONE);
        		knightBoard.setVisibility(View.GONE);
        	}
        	else if(getGameMode()==3){
        		knightBoard.clearCanvas();
        		knightBoard.invalidate();
        		knightBoard.setVisibility(View.VISIBLE);
        		rookBoard.setVisibility(View.GONE);
        		bishopBoard.setVisibility(View.GONE);
        	}
            
    }
    private int getGameMode() {
    	return GAME_MODE;
    }
    /**
     * Static so board code can call it without an activity reference. Knight is null until
     * onCreate assigns it, so calling this or disableSecondPiece earlier throws a
     * NullPointerException.
     */
    public static void enableSecondPiece(){
    	Knight.setEnabled(true);
    }
    /**
     * Disables the second piece button while leaving its label as it is. Only enableSecondPiece
     * turns it back on, because changeMode sets the text but not the enabled state.
     */
    public static void disableSecondPiece() {
		Knight.setEnabled(false);
	}
}
