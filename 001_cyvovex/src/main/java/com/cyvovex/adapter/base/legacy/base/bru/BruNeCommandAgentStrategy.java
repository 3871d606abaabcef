/*
 * Sends a raw network element command carried in BruNECommandRequestArguments and returns the
 * element's text reply as BruNECommandResponseData. Only the TL1 protocol is handled, and any
 * other protocol yields an empty response. A plain command is sent once through TL1Command and its
 * output returned. An event command is sent through TL1EventCommand, which hands incoming events
 * to the inner EventHandlerForEventCommands until a line matches the success or failure pattern.
 * An optional "block,position" string, parsed by getBlock and getPosition, selects part of the
 * command to be hidden.
 */
package com.cyvovex.adapter.base.legacy.base.bru;

import com.cyvovex.adapter.api.agent.event.ProtocolEvent;
import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.requestarguments.bru.BruNECommandRequestArguments;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.responsedata.bru.BruNECommandResponseData;
import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.CannotEditAttribute;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.adapter.base.agent.api.base.TL1Command;
import com.cyvovex.adapter.base.agent.api.base.TL1EventCommand;
import com.cyvovex.adapter.base.agent.api.base.TL1EventCommandEventHandler;
import com.cyvovex.adapter.base.agent.api.base.TL1EventCommandEventHandlerResult;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.List;

public class BruNeCommandAgentStrategy extends AgentBaseStrategy<RequestArguments, ResponseData> {

    protected ResponseData handleRequest(RequestArguments incomingRequestArgumentsObject) 
						throws RequestFailure, CannotEditAttribute {


		// Event commands with no timeout in the request use this default of 600 seconds, which
		// becomes 600000 milliseconds below. Plain commands without a timeout use the TL1Command
		// constructor that takes no timeout.
		Integer DefaultEventCommandTimeOutInSeconds= new Integer(600); 
		String neCommandActualCommand = ((BruNECommandRequestArguments)incomingRequestArgumentsObject).getActualCommand();
		ManagementProtocol neCommandProtocol = ((BruNECommandRequestArguments)incomingRequestArgumentsObject).getCommandProtocol();
		Boolean isEventCommand = ((BruNECommandRequestArguments)incomingRequestArgumentsObject).isEventCommand();
		Integer timeOutInSeconds = ((BruNECommandRequestArguments)incomingRequestArgumentsObject).getCommandTimeoutInSeconds();
		String hideThisString = ((BruNECommandRequestArguments)incomingRequestArgumentsObject).getStringToMask();


            if (timeOutInSeconds == null){
                    Trace.info(this.getClass(),"No time out was sent in the request args.");
            }else {
                    Trace.info(this.getClass(),"Time out in seconds from the request args: " + timeOutInSeconds.toString());
            }


		TL1Command tl1Command = null;
		String outputString = null;


		if (neCommandProtocol == ManagementProtocol.TL1) {
		
			if (!isEventCommand) {

				if (timeOutInSeconds == null) {
					tl1Command = new TL1Command(this, neCommandActualCommand);
				}else {
					// Timeouts arrive in seconds and are passed on in milliseconds, so 30 becomes
					// 30000.
					tl1Command = new TL1Command(this, neCommandActualCommand, timeOutInSeconds.intValue()* 1000);
				}
				

				if (hideThisString != null) {
					int block = getBlock(hideThisString);
					int position = getPosition(hideThisString);
					// Both numbers must parse to values of zero or more; otherwise the command is
					// sent without hiding anything.
					if (block > -1 && position > -1) {
						tl1Command.setHidden(block,position);
					}
				}


				outputString = tl1Command.send();
		
				// A null reply becomes a RequestFailure with OPERATION_FAILED that names the
				// command.
				if (outputString == null) {
						throw new RequestFailure(RequestError.OPERATION_FAILED, 
						"Failed to get a response from NE for: " + neCommandActualCommand);					
				}

				return (ResponseData) new BruNECommandResponseData(outputString);

			}else{

				// It is an event command.
				String successRegExp = ((BruNECommandRequestArguments)
												incomingRequestArgumentsObject).getEventSuccessRegExp();
				String failureRegExp = ((BruNECommandRequestArguments)
												incomingRequestArgumentsObject).getEventFailRegExp();
				List<String> eventTypeList = ((BruNECommandRequestArguments)
												incomingRequestArgumentsObject).getEventTypeList();

				TL1EventCommand tl1EventCommand = null;

				if (timeOutInSeconds == null) {
						timeOutInSeconds = DefaultEventCommandTimeOutInSeconds;
				} 

                Trace.info(this.getClass(),"Sending command using the timeout: " + timeOutInSeconds);

			
				tl1EventCommand = new TL1EventCommand(this, neCommandActualCommand, 
									 eventTypeList , new EventHandlerForEventCommands(successRegExp, failureRegExp), timeOutInSeconds.intValue()* 1000);

				if (hideThisString != null) {
					int block = getBlock(hideThisString);
					int position = getPosition(hideThisString);
					if (block > -1&& position > -1) {
						tl1EventCommand.setHidden(block,position);
					}
				}

				// Whatever string sendEventCommand returns is wrapped as the reply; unlike the
				// plain branch, a null result is not turned into a failure here.
				String result = tl1EventCommand.sendEventCommand();

                Trace.info(this.getClass(),"Command completed.");

		
				return (ResponseData) new BruNECommandResponseData(result);
				
			}


		}

		traceInfo(this.getClass(),"Only supported for TL1.");
		return (ResponseData) new EmptyResponseData();


	}// end of handleRequest

/* this is to help indicate on the event handler when the command has been completed
 * successfully or in error.  NOT_COMPLETED tells the command that the command is not 
 * finished.
 */
private class EventHandlerForEventCommands implements TL1EventCommandEventHandler
{
        /**
         * Each trimmed event line must match this pattern in full, since String.matches is used; a
         * null pattern skips the success check.
         */
        private String successRegExpString = null;
        private String failRegExpString = null;

        EventHandlerForEventCommands(String successRegExp,  String failRegExp){
                successRegExpString = successRegExp;
                traceInfo(this.getClass(), "Success regexp: " + successRegExpString);

                failRegExpString = failRegExp;
                traceInfo(this.getClass(), "Fail regexp: " + failRegExpString);

                // A missing failure pattern becomes the empty string, which can only match an
                // empty line. Blank lines are skipped below, so in that case no event is ever
                // reported as failed by pattern.
                if (failRegExpString == null) {
                        failRegExpString="";
                }

        }
        
        /**
         * Decides, for each event, whether the command is finished. A null event or display string
         * ends the command as failed. Otherwise the text is split on CR and LF, each line is
         * trimmed and empty lines are skipped. On each line the success pattern is checked before
         * the failure pattern, and the first match ends the command. If no line matches,
         * NOT_COMPLETED keeps the command waiting.
         */
        public TL1EventCommandEventHandlerResult processEvent(ProtocolEvent event)
        {
                if ( event == null ){
                        traceInfo(this.getClass(), "event is null.");
                        return TL1EventCommandEventHandlerResult.COMPLETED_FAILED;
                }

                String eventString = event.getEventDisplayString();

                if (eventString == null) {
                        traceInfo(this.getClass(), "getEventDisplayString is null.");
                        return TL1EventCommandEventHandlerResult.COMPLETED_FAILED;
                }

                // With CRLF endings the split leaves an empty string between CR and LF; it trims
                // to empty and is skipped.
                String[] lines = eventString.split("[\n\r]");

                String line = null;

                for( int i =0 ; i < lines.length ; i ++){

                        line =lines[i].trim();

                        if (line.length() > 0){

                                traceInfo(this.getClass(), "Processing event line: " + line);


                                traceInfo(this.getClass(), "Check if it matches the success regexp: " + successRegExpString);
                                if (successRegExpString != null && line.matches(successRegExpString)) {
                                        traceInfo(this.getClass(), "matches. End Success event found.");
                                        return TL1EventCommandEventHandlerResult.COMPLETED_SUCCESSFULLY;
                                }


                                traceInfo(this.getClass(), "Check if it matches the failure regexp: " + failRegExpString);
                                if (line.matches(failRegExpString)) {
                                        traceInfo(this.getClass(), "matches. End Fail event found.");
                                        return TL1EventCommandEventHandlerResult.COMPLETED_FAILED;
                                }

                        }

                }

                traceInfo(this.getClass(), "Ignoring this event. Did not match either the success or failure regexp.");
                return TL1EventCommandEventHandlerResult.NOT_COMPLETED;

        }// processEvent

}// EventHandlerForEventCommands


  private int getBlock(String stringToHide){
        return getBlockOrPosition(stringToHide,false);
  }

  private int getPosition(String stringToHide){
        return getBlockOrPosition(stringToHide,true);
  }

  /**
   * Parses stringToHide as exactly two comma-separated integers, block first and position second,
   * and returns -1 on any format problem. For example, "2,5" gives block 2 and position 5. "2,5,1"
   * has three parts and "2," splits to a single part, so both give -1. "2, 5" fails for the
   * position because the space is not trimmed before the Integer constructor.
   */
  private int getBlockOrPosition(String stringToHide, boolean getPosition){

        int field=0;
        if (getPosition){
                field=1;
        }


        if (stringToHide == null || stringToHide.length() == 0 || !stringToHide.contains(",")) {
                traceError(this.getClass(), "Invalid stringToHide format: " + stringToHide);
                return -1;
        }

        String[] parts = stringToHide.split(",");

        if (parts.length != 2) {
                traceError(this.getClass(), "Invalid stringToHide format - more than two parts: " + stringToHide);
                return -1;
        }

        Integer blockOrPositionNumber = null;
        try {
                blockOrPositionNumber = new Integer(parts[field]);
        }catch(Exception e){
                traceError(this.getClass(), "Invalid stringToHide format - could not make into a string: " + stringToHide);
                return -1;
        }

        // Unboxed to int. A negative number such as "-1,4" parses, but the callers' greater-than
        // -1 checks reject it.
        return blockOrPositionNumber;

  }


}
