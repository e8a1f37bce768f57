package com.gallevo.sdk.upload;

import android.util.Base64;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sqs.AmazonSQSClient;
import com.amazonaws.services.sqs.model.InvalidMessageContentsException;
import com.amazonaws.services.sqs.model.SendMessageRequest;
import com.gallevo.sdk.data.DataPoint;
import com.gallevo.sdk.thrift.ZDRClientType;
import com.gallevo.sdk.thrift.ZDRDataType;
import com.gallevo.sdk.thrift.ZDRUploadMessage;
import com.gallevo.sdk.utilities.DataTypeMapper;
import com.gallevo.sdk.utilities.Logger;

import java.nio.ByteBuffer;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;

/**
 * A class that provides a way to upload data points to Amazon SQS queue,
 * as Base64-encoded thrift messages carrying the compressed serialized points.
 */
public final class SqsUploader {

  private AmazonSQSClient sqsClient;
  private String queueUrl;
  private String applicationId;
  private DataPointSerializer serializer;
  private String driverId;
  private String userId;
  /**
   * Total number of bytes sent in this session.
   */
  long bytesSent = 0;

  /**
   * Constructor.
   *
   * @param driverId    The driver ID which will be tagged with every data point sent to queue.
   * @param queueName   Name of the SQS queue to which data will be sent.
   * @param credentials AWS credentials to get access to the queue.
   */
  public SqsUploader(final String applicationId,
                     final String driverId,
                     final String userId,
                     final String queueName, final AWSCredentials credentials) {
    this.applicationId = applicationId;
    this.driverId = driverId;
    this.userId = userId;
    ClientConfiguration clientConfig = new ClientConfiguration();
    // Connect and socket timeouts are both 10 seconds, so each send attempt is bounded.
    clientConfig.setConnectionTimeout(10000);
    clientConfig.setSocketTimeout(10000);
    this.sqsClient = new AmazonSQSClient(credentials, clientConfig);
    // The region and the queue URL must both be us-west-2, or requests go to a different endpoint
    // than the queue.
    this.sqsClient.setRegion(Region.getRegion(Regions.US_WEST_2));
    this.queueUrl =
        System.getProperty("gallevo.sqs.url", "https://us-west-2.queue.amazonaws.com/") + queueName;
    this.serializer = new DataPointSerializer();
  }

  /**
   * Upload data points to SQS queue. The datapoints could be of any type as long as they
   * implement the DataPoint interface and are supported by the factory.
   *
   * @param dataPoints the data points to upload
   * @return timestamp of last data point successfully sent, -1 otherwise
   */
  public final <T extends DataPoint> long uploadPoints(
      final List<T> dataPoints) {
    // An empty list returns -1, the same value as a failed upload.
    if (dataPoints.size() == 0) {
      return -1;
    }
    // Encode the data points with a 25% overhead for encoding.
    final int blobSize =
        dataPoints.get(0).uploadSizeBytes() * 5 / 4;

    // Send the points off in multiple messages, if needed.
    final int maxSize = 192 * 1024; // max size of blob
    // With 1250 bytes per point this gives 196608 / 1250 = 157 points per message. A point over
    // 192 KB makes this zero.
    int maxPoints = maxSize / blobSize;

    if (this.queueUrl == null) {
      Logger.debug("Could not discover the SQS queue URL during upload.");
      return -1;
    }

    long lastDPTimestamp = -1;
    // Batches go out in order and stop at the first failure, so the returned timestamp marks a
    // contiguous sent prefix.
    for (int startIndex = 0; startIndex * maxPoints < dataPoints.size(); startIndex++) {
      List<T> blob = dataPoints.subList(startIndex * maxPoints,
          Math.min((startIndex + 1) * maxPoints, dataPoints.size()));
      if (sendBatch(blob)) {
        // Assumes the list is sorted by time, so the last point is the newest one sent.
        lastDPTimestamp = blob.get(blob.size() - 1).timestamp;
      } else {
        break;
      }
    }
    return lastDPTimestamp;
  }

  private <T extends DataPoint> boolean sendBatch(List<T> dataPoints) {
    String messageBody = null;
    Logger.debug("Uploading to queue: " + queueUrl + " : " +
        dataPoints.get(0).getClass().getName());
    try {
      byte[] data = DataPointSerializer.serialize(dataPoints);
      // The type is taken from the first point, so a batch must contain only one DataPoint class.
      ZDRDataType dataType = DataTypeMapper.toDataType(dataPoints.get(0).getClass());
      if (dataType != null) {
        ZDRUploadMessage msg = new ZDRUploadMessage(dataType, driverId, ByteBuffer.wrap(data));
        msg.clientType = ZDRClientType.android;
        msg.setVersion((short) 2);
        msg.applicationId = applicationId;
        msg.userId = userId;
        TMemoryBuffer transport = new TMemoryBuffer(1024);
        TBinaryProtocol protocol = new TBinaryProtocol(transport);
        msg.write(protocol);
        // Only the written length is encoded, because the backing array can be larger than the
        // message.
        messageBody = Base64.encodeToString(transport.getArray(), 0, transport.length(),
            Base64.NO_WRAP);
      } else {
        // The exception is created but never thrown, so an unmapped class just makes the batch
        // fail.
        new IllegalArgumentException(
            String.format("Unknown DataPoint class %s", dataPoints.get(0).getClass().getName()));
        return false;
      }

      // Create/send/add the message to the queue
      SendMessageRequest sendRequest = new SendMessageRequest(queueUrl, messageBody);
      Logger.debug("Pts: %d Msg size: %d Type: %s",
          dataPoints.size(), messageBody.length(), dataPoints.get(0).getClass().getName());
      sqsClient.sendMessage(sendRequest);
      // bytesSent grows only after sendMessage returns without throwing.
      bytesSent += messageBody.length();
      return true;
    } catch (InvalidMessageContentsException e) {
      Logger.debug("Invalid JSON encoding", e);
    } catch (AmazonServiceException ase) {
      Logger.debug("Amazon service could not receive data " +
          dataPoints.get(0).getClass().getName() + ". Num datapoints: " +
          dataPoints.size(), ase);
    } catch (AmazonClientException ace) {
      Logger.debug("Amazon client could not send data", ace);
    } catch (TException e) {
      Logger.debug("Could not serialize the thrift message", e);
    }
    return false;
  }
}
